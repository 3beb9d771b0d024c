// Stand-in for the game's item stack: an item and a count (0 when empty).
package net.minecraft.world.item;

public class ItemStack {
    public final Item item;
    public int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public int m_41613_() {
        return count;
    }
}
