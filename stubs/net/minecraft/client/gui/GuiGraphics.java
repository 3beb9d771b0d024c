// Stand-in for the game's GUI painter: draws into a 480x270 image with AWT.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    public final BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D graphics = image.createGraphics();

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        // Paints a grey square labelled with the item's path instead of the item's model.
        m_280509_(x, y, x + 16, y + 16, 0xFF8B8B8B);
        graphics.setColor(Color.WHITE);
        graphics.setFont(graphics.getFont().deriveFont(7f));
        graphics.drawString(ForgeRegistries.ITEMS.getKey(stack.item).path(), x, y + 10);
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.count > 1) m_280137_(font, String.valueOf(stack.count), x + 14, y + 9, 0xFFFFFF);
    }

    public void m_280137_(Font font, String text, int centreX, int y, int rgb) {
        // Strips § codes, whereas the game applies them as colours and styles.
        String plain = text.replaceAll("§.", "");
        graphics.setColor(new Color(rgb));
        graphics.setFont(graphics.getFont().deriveFont(10f));
        graphics.drawString(plain, centreX - graphics.getFontMetrics().stringWidth(plain) / 2, y + 8);
    }
}
