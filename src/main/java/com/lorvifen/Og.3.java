/*
 * Wraps Fabric loader and Minecraft calls in static one-line helpers, so callers reach config
 * paths, text, registry keys, players, worlds and block breaking through this class alone. The
 * class holds no state beyond one constant, and its methods are independent of each other, so no
 * call order is needed. The break helpers work as a pair: destroyBlock only delegates, and
 * sendBreakEffect sends the matching particle packet separately.
 */
package com.lorvifen;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2673;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Funnels the Minecraft and loader calls used across the lib through one class,
 * so API changes only need patching here.
 */
public final class Og {
    // the "block destroyed" level event, sent like vanilla's own break does (event id + pos + state-as-data)
    private static final int BREAK_EFFECT = 2001;

    /**
     * Every member is static, so a private constructor keeps anyone from creating an instance.
     */
    private Og() {}

    // ---- config paths ----
    public static Path configDir() { return FabricLoader.getInstance().getConfigDir(); }
    public static String modName(String modid) {
        // When no mod with this id is loaded, the empty Optional falls back to the id itself, so
        // modName("foo") returns "foo" rather than null.
        return FabricLoader.getInstance().getModContainer(modid)
                .map(c -> c.getMetadata().getName()).orElse(modid);
    }
    /**
     * The loader's environment type describes the whole running game, unlike isClientSide, which
     * asks a given world.
     */
    public static boolean isClient() { return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT; }

    // ---- resource identifiers ----
    public static class_2960 id(String namespace, String path) {
        // For example, id("mymod", "wand") yields the identifier mymod:wand.
        return class_2960.method_60655(namespace, path);
    }

    // ---- components / text ----
    public static class_5250 tr(String key, Object... args) { return class_2561.method_43469(key, args); }
    /**
     * Unlike tr, the string is shown as written and is never looked up as a translation key.
     */
    public static class_5250 literal(String s) { return class_2561.method_43470(s); }

    // ---- block registry key ----
    public static class_2960 key(class_2248 block) { return class_7923.field_41175.method_10221(block); }

    // ---- item registry key ----
    public static class_2960 key(class_1792 item) { return class_7923.field_41178.method_10221(item); }

    // ---- accessors ----
    public static boolean isClientSide(class_1937 world) { return world.method_8608(); }
    public static class_1937 level(class_1297 entity) { return entity.method_73183(); }
    public static class_3218 serverLevel(class_3222 player) { return player.method_51469(); }
    public static class_1661 inventory(class_1657 player) { return player.method_31548(); }
    public static boolean creative(class_1657 player) { return player.method_31549().field_7477; }

    // ---- action bar message ----
    public static void actionBar(class_1657 player, class_2561 text) {
        // Passing true puts the text on the action bar instead of in chat.
        player.method_7353(text, true);
    }

    // ---- use result ----
    public static class_1269 success(class_1937 world) {
        return class_1269.field_5812;
    }

    // ---- stack identity ----
    public static boolean sameKind(class_1799 a, class_1799 b) {
        return class_1799.method_31577(a, b);
    }

    // ---- player inventory ----
    public static void giveBack(class_1657 player, class_1799 stack) {
        player.method_31548().method_7398(stack);
    }

    // ---- world build height ----
    public static int minY(class_1937 world) { return world.method_31607(); }
    public static int maxY(class_1937 world) { return world.method_31600(); }

    // ---- item properties for registration ----
    public static class_1792.class_1793 itemProperties(class_2960 id) {
        class_1792.class_1793 props = new class_1792.class_1793();
        // The item's registry key is built from this same id, so register the item under the id
        // passed here.
        props.method_63686(class_5321.method_29179(class_7924.field_41197, id));
        return props;
    }

    // ---- break block ----
    public static boolean destroyBlock(class_3222 player, class_2338 pos) {
        // Returns the boolean of the delegated call unchanged, and sends no effect; call
        // sendBreakEffect for that.
        return player.field_13974.method_14266(pos);
    }

    // ---- break effect: level event playing block-break particles at the pos ----
    public static void sendBreakEffect(class_3222 player, class_2338 pos, class_2680 state) {
        // The packet goes only to this player's own connection, and the state travels as the int
        // that class_2248.method_9507 returns for it.
        player.field_13987.method_14364(new class_2673(
                BREAK_EFFECT, pos, class_2248.method_9507(state), false));
    }
}
