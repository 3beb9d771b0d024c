// Stand-in for the game's player inventory: 36 slots of stacks of up to 64.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    public Inventory() {
        for (int i = 0; i < 36; i++) items.add(new ItemStack(Items.f_41852_, 0));
    }

    public int m_6643_() {
        return items.size();
    }

    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : items) if (slot.count > 0 && slot.item == stack.item) moveInto(slot, stack);
        for (int i = 0; i < items.size() && stack.count > 0; i++) {
            if (items.get(i).count == 0) items.set(i, moveInto(new ItemStack(stack.item, 0), stack));
        }
        return stack.count == 0;
    }

    private static ItemStack moveInto(ItemStack slot, ItemStack stack) {
        // Every item stacks to 64 here, whereas the game uses each item's own limit.
        int moved = Math.min(64 - slot.count, stack.count);
        slot.count += moved;
        stack.count -= moved;
        return slot;
    }

    public int m_36022_(Predicate<ItemStack> matches, int max, List<ItemStack> craftSlots) {
        int taken = 0;
        List<ItemStack> all = new ArrayList<>(items);
        all.addAll(craftSlots);
        for (ItemStack stack : all) {
            if (!matches.test(stack)) continue;
            // With max 0 this takes and counts nothing, whereas the game's method then counts all
            // matches without removing them.
            int take = Math.min(stack.count, max - taken);
            stack.count -= take;
            taken += take;
        }
        return taken;
    }
}
