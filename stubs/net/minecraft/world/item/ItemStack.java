package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemStack (the host game is not served here): an item and a count. */
public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Stacks carry no data components here, so the same item is the same kind. */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.item == b.item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getMaxStackSize() {
        return item.getDefaultMaxStackSize();
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    /** Takes up to amount off this stack into a new one. */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, count);
        shrink(taken);
        return new ItemStack(item, taken);
    }
}
