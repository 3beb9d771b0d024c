// Stand-in for the game's inventory menu: its four crafting slots.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class InventoryMenu {
    private final List<ItemStack> craftSlots = List.of(new ItemStack(Items.f_41852_, 0), new ItemStack(Items.f_41852_, 0), new ItemStack(Items.f_41852_, 0), new ItemStack(Items.f_41852_, 0));

    public List<ItemStack> m_39730_() {
        return craftSlots;
    }
}
