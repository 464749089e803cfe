package com.lorvifen.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * The small slice of client wiring the shared mod body needs; each loader feeds its own events
 * into the {@code fire*} and {@code register*} methods here.
 * The handlers here are multi-subscriber: several features can each hook a screen, a client tick,
 * or a keybind without knowing about each other.
 */
public final class OgClient {

    /** A screen-open hook: called at the end of a screen's init. */
    public interface ScreenInit {
        void init(Screen screen, Consumer<AbstractWidget> add);
    }

    /** A keybind hook fired on key press while a screen is open, see {@link #screenKey}. */
    public interface ScreenKey {
        void pressed(Screen screen, boolean shift);
    }

    /** A screen keybind paired with its handler. */
    private record KeyHandler(KeyMapping key, ScreenKey handler) {}

    /** Holds the block-entity renderer provider typed loosely as {@code Object}; the loader casts it
     *  back when registering. */
    private record Renderer(Supplier<? extends BlockEntityType<?>> type, Object provider) {}

    private OgClient() {}

    /**
     * Copy-on-write lists let a hook register another hook while a fire method is walking the list
     * without a ConcurrentModificationException. The loop works on a snapshot, so the new hook
     * first runs on the next fire.
     */
    private static final List<Consumer<Minecraft>> TICK = new CopyOnWriteArrayList<>();
    private static final List<KeyMapping> KEYS = new CopyOnWriteArrayList<>();
    private static final List<ScreenInit> SCREEN_INIT = new CopyOnWriteArrayList<>();
    private static final List<KeyHandler> SCREEN_KEYS = new CopyOnWriteArrayList<>();
    private static final List<Renderer> RENDERERS = new CopyOnWriteArrayList<>();
    private static final List<Supplier<? extends Block>> CUTOUT = new CopyOnWriteArrayList<>();

    /** Register a per-client-tick hook. */
    public static void tick(Consumer<Minecraft> handler) {
        TICK.add(handler);
    }

    /** Declare a keybinding for the loader to register. */
    public static void key(KeyMapping key) {
        KEYS.add(key);
    }

    /** Register a screen-init hook, called at the end of every screen's (re)init. */
    public static void screenInit(ScreenInit handler) {
        SCREEN_INIT.add(handler);
    }

    /** Register a keybind that fires while a screen is open. */
    public static void screenKey(KeyMapping key, ScreenKey handler) {
        SCREEN_KEYS.add(new KeyHandler(key, handler));
    }

    /** Register a block-entity renderer provider for {@code type}. */
    public static <T extends BlockEntity, S extends BlockEntityRenderState> void blockEntityRenderer(
            Supplier<BlockEntityType<T>> type, BlockEntityRendererProvider<T, S> provider) {
        // The generic signature ties the supplier and the provider to the same block-entity type
        // here. That pairing is what later lets the loader cast the stored provider back.
        RENDERERS.add(new Renderer(type, provider));
    }

    /** Mark a block to render with a cutout render type (transparent pixels cut out, not blended). */
    public static void cutout(Supplier<? extends Block> block) {
        CUTOUT.add(block);
    }

    /**
     * The block-break progress of the local player: {@code -1} when there is no game mode,
     * otherwise whatever the game mode reports as its destroy stage.
     */
    public static int destroyStage(Minecraft mc) {
        // With no game mode this reports -1, so callers need no null check of their own.
        if (mc.gameMode == null) {
            return -1;
        }
        return mc.gameMode.getDestroyStage();
    }

    /**
     * Hooks run in registration order. An exception from one propagates and skips the rest for
     * that tick.
     */
    public static void fireTick(Minecraft mc) {
        for (Consumer<Minecraft> h : TICK) h.accept(mc);
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List<KeyMapping> keys() {
        return KEYS;
    }

    public static void fireScreenInit(Screen screen, Consumer<AbstractWidget> add) {
        for (ScreenInit h : SCREEN_INIT) h.init(screen, add);
    }

    /** Fire the screen's keybinds. {@code pressed} is the loader-specific way to ask "was this key
     *  just pressed?", {@code shift} whether Shift is held. */
    public static void fireScreenKey(Screen screen, Predicate<KeyMapping> pressed, boolean shift) {
        for (KeyHandler h : SCREEN_KEYS) {
            // Every matching entry fires, with no stop after the first. Several handlers bound to
            // the same key all run, in registration order.
            if (pressed.test(h.key)) h.handler.pressed(screen, shift);
        }
    }

    /** Loader-only: wire the collected renderers onto the block-entity-renderer event. */
    public static void registerRenderers(BiConsumer<BlockEntityType<?>, Object> register) {
        for (Renderer r : RENDERERS) {
            // Suppliers are resolved only here. Each block-entity type must be registered by the
            // time the loader calls this.
            register.accept(r.type().get(), r.provider());
        }
    }

    /** Loader-only: pass each cutout-marked block to the loader's render-type setter. */
    public static void registerCutout(Consumer<Block> register) {
        // Each supplier is resolved at call time, so the block must already exist when the loader
        // invokes this.
        for (Supplier<? extends Block> b : CUTOUT) register.accept(b.get());
    }
}
