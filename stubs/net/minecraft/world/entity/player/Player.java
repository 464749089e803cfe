package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Player (the host game is not served here). */
public class Player extends Entity {

    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** Stacks dropped at the player's feet. */
    public final List<ItemStack> dropped = new ArrayList<>();
    /** The last message shown over the hotbar. */
    public Component overlayMessage;

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void sendOverlayMessage(Component message) {
        overlayMessage = message;
    }

    public void drop(ItemStack stack) {
        dropped.add(stack);
    }
}
