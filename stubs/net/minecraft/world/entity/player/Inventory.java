package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.util.Prediction;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Inventory (the host game is not served here): the 36 main slots. */
public class Inventory {

    private final Player player;
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    /** Tops up matching stacks to their limit, then fills empty slots, and drops the rest at the player. */
    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) {
        for (ItemStack slot : items) {
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) {
                items[i] = stack.split(stack.getMaxStackSize());
            }
        }
        if (!stack.isEmpty()) {
            player.drop(stack);
        }
    }
}
