// Stand-in for the game's player: an inventory, the crafting slots of its inventory menu, and drops that are printed.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Player {
    public final InventoryMenu f_36095_ = new InventoryMenu();
    private final Inventory inventory = new Inventory();

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_36176_(ItemStack stack, boolean withThrower) {
        System.out.println("[drop] " + ForgeRegistries.ITEMS.getKey(stack.item) + " x" + stack.count);
    }
}
