// Stand-in for the game's screen: size, font, client and buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<Button> renderables = new ArrayList<>();
    protected int f_96543_;
    protected int f_96544_;
    protected Font f_96547_;
    protected Minecraft f_96541_;

    /**
     * The title is dropped here, whereas the game's screen keeps it.
     */
    protected Screen(Component title) {}

    protected void m_7856_() {}

    protected Button m_142416_(Button widget) {
        renderables.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : renderables) button.render(graphics);
    }

    public void m_280273_(GuiGraphics graphics) {
        // A flat fill, whereas the game draws a gradient from this colour to a more opaque one.
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public boolean m_7043_() {
        return true;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    public void mouseClicked(int x, int y) {
        for (Button button : List.copyOf(renderables)) button.click(x, y);
    }
}
