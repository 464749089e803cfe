/*
 * Gathers static helpers that route Fabric loader queries and Minecraft game calls through one
 * class, so callers reach mods, registries, players, levels and packets without naming the
 * underlying game members. Each method is a stateless delegation of one or two steps, so the
 * helpers can be called in any order.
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

public final class Og {

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private Og() {}

    public static Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    public static String modName(String modid) {
        // When no mod with this id is loaded, the empty Optional falls back to the id itself, so
        // modName("unknownmod") returns "unknownmod" rather than null.
        return FabricLoader.getInstance().getModContainer(modid)
                .map(c -> c.getMetadata().getName()).orElse(modid);
    }

    /**
     * Compares the environment type only, so this is false on a dedicated server even while
     * running client-unrelated code.
     */
    public static boolean isClient() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }

    public static class_2960 id(String namespace, String path) {
        return class_2960.method_60655(namespace, path);
    }

    public static class_5250 tr(String key, Object... args) {
        return class_2561.method_43469(key, args);
    }

    public static class_5250 literal(String text) {
        return class_2561.method_43470(text);
    }

    public static class_2960 key(final class_2248 block) {
        return class_7923.field_41175.method_10221(block);
    }

    public static class_2960 key(final class_1792 item) {
        return class_7923.field_41178.method_10221(item);
    }

    public static boolean isClientSide(final class_1937 level) {
        return level.field_9236;
    }

    public static class_1937 level(final class_1297 entity) {
        return entity.method_37908();
    }

    public static class_3218 serverLevel(final class_3222 player) {
        return player.method_51469();
    }

    public static class_1661 inventory(final class_1657 player) {
        return player.method_31548();
    }

    public static boolean creative(final class_1657 player) {
        return player.method_31549().field_7477;
    }

    public static void actionBar(final class_1657 player, final class_2561 message) {
        player.method_7353(message, true);
    }

    public static class_1269 success(final class_1937 level) {
        return class_1269.field_5812;
    }

    public static boolean sameKind(final class_1799 first, final class_1799 second) {
        return class_1799.method_31577(first, second);
    }

    public static void giveBack(final class_1657 player, final class_1799 stack) {
        player.method_31548().method_7398(stack);
    }

    public static int minY(final class_1937 level) {
        return level.method_31607();
    }

    public static int maxY(final class_1937 level) {
        return level.method_31600();
    }

    /**
     * Builds a new properties object on each call and sets its registry key from the given id
     * under class_7924.field_41197, so one caller's further settings never reach another's.
     */
    public static class_1792.class_1793 itemProperties(final class_2960 id) {
        class_1792.class_1793 props = new class_1792.class_1793();
        props.method_63686(class_5321.method_29179(class_7924.field_41197, id));
        return props;
    }

    /**
     * Returns whatever boolean the player's field_13974 reports for the position; nothing here
     * checks the block first.
     */
    public static boolean destroyBlock(final class_3222 player, final class_2338 pos) {
        return player.field_13974.method_14266(pos);
    }

    private static final int BREAK_EFFECT = 2001;

    public static void sendBreakEffect(final class_3222 player, final class_2338 pos,
                                       final class_2680 state) {
        // The packet carries the event constant, the position, the int that class_2248.method_9507
        // derives from the state, and false, and it goes out through this player's field_13987
        // rather than to the level.
        player.field_13987.method_14364(new class_2673(
                BREAK_EFFECT, pos, class_2248.method_9507(state), false));
    }
}
