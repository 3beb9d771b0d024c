// Stand-in for the game's player: an inventory and the crafting slots of its inventory menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.InventoryMenu;

public class Player {
    public final InventoryMenu f_36095_ = new InventoryMenu();
    private final Inventory inventory = new Inventory();

    public Inventory m_150109_() {
        return inventory;
    }
}
