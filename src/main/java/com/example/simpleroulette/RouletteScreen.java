/*
 * Client screen with a button that requests a spin, and a horizontal ribbon of item slots that
 * scrolls under a fixed red center line. startSpin turns the server's result packet into stacks
 * and colors and computes how far the ribbon must scroll for the winning slot to end up centered.
 * Each render call then advances the scroll along an ease-out curve over six seconds, clicks when
 * a new slot index is reached and plays a closing sound at the end. isSpinning stops the button
 * from sending requests while an animation runs.
 */
package com.example.simpleroulette;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class RouletteScreen extends Screen {
    private boolean isSpinning = false;
    private long spinStartTime = 0;
    /**
     * Animation length in milliseconds.
     */
    private final long SPIN_DURATION = 6000;

    private List<ItemStack> ribbonStacks = new ArrayList<>();
    private List<Integer> ribbonColors = new ArrayList<>();

    /**
     * The slot the ribbon must stop on, replaced by the packet's winIndex.
     */
    private int targetIndex = 45;
    /**
     * currentOffset is how many pixels the ribbon has scrolled left, running from 0 toward
     * maxOffset.
     */
    private double currentOffset = 0;
    private double maxOffset = 0;
    /**
     * Starts at -1 so the first frame of a spin plays a click.
     */
    private int lastSoundSlot = -1;

    public RouletteScreen() {
        super(Component.m_237113_("Кастомная Рулетка"));
    }

    @Override
    protected void m_7856_() {
        // Красивое меню с кнопкой
        int btnWidth = 120;
        int btnHeight = 20;
        // The label reads the cost from this side's RouletteConfig.costAmount. A click only sends
        // a request, and sends nothing while a spin is animating.
        this.m_142416_(Button.m_253074_(Component.m_237113_("§6§lКРУТИТЬ (" + RouletteConfig.costAmount + " Жетонов)"), btn -> {
            if (!isSpinning) {
                RouletteNetwork.CHANNEL.sendToServer(new RouletteNetwork.C2SSpinPacket());
            }
        }).m_252987_(this.f_96543_ / 2 - btnWidth / 2, this.f_96544_ / 2 + 50, btnWidth, btnHeight).m_253136_());
    }

    public void startSpin(RouletteNetwork.S2CSpinResultPacket packet) {
        this.ribbonStacks.clear();
        this.ribbonColors.clear();
        this.targetIndex = packet.winIndex;

        for (int i = 0; i < packet.itemIds.size(); i++) {
            Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(packet.itemIds.get(i)));
            // Unresolved ids are shown as Items.f_42127_, so the ribbon keeps one slot per packet
            // entry.
            this.ribbonStacks.add(new ItemStack(item != null ? item : Items.f_42127_, packet.counts.get(i)));
            try {
                // Strips "#" and parses the rest as base-16 RGB, so "#FFD700" gives 0xFFD700. An
                // unparsable string falls back to white, which keeps colors aligned with stacks.
                this.ribbonColors.add(Integer.parseInt(packet.colors.get(i).replace("#", ""), 16));
            } catch (Exception e) {
                this.ribbonColors.add(0xFFFFFF);
            }
        }

        int slotSize = 40;
        // This is the scroll distance that puts the middle of the target slot under the screen
        // center. With slot size 40, index 45 and width 400, it is 45*40 - 200 + 20 = 1620, which
        // leaves slot 45 at x = 180 with its center at 200.
        this.maxOffset = (targetIndex * slotSize) - (this.f_96543_ / 2.0) + (slotSize / 2.0);
        this.spinStartTime = System.currentTimeMillis();
        // Timing restarts from now, and currentOffset is recomputed from it on the next render.
        this.isSpinning = true;
        this.lastSoundSlot = -1;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        int slotSize = 40;
        int rouletteY = this.f_96544_ / 2 - 20;

        // Логика анимации
        if (isSpinning) {
            long elapsed = System.currentTimeMillis() - spinStartTime;
            // Capped at 1 so the final frame lands exactly on maxOffset.
            double progress = Math.min(1.0, (double) elapsed / SPIN_DURATION);
            // Cubic ease-out: 1-(1-p)^3 moves fast at first and slows to a stop. At p = 0.5 the
            // ribbon has already covered 0.875 of maxOffset.
            double ease = 1.0 - Math.pow(1.0 - progress, 3.0);
            this.currentOffset = maxOffset * ease;

            // The slot index at the scroll position; a change plays one click. Several boundaries
            // crossed in one frame still give only one click.
            int currentSlot = (int)(currentOffset / slotSize);
            if (currentSlot != lastSoundSlot) {
                // Щелчок при переходе на следующий слот
                this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.2F));
                lastSoundSlot = currentSlot;
            }
            // The end sound plays once, because isSpinning is cleared in the same frame.
            if (progress >= 1.0) {
                isSpinning = false;
                this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12275_, 1.0F));
            }
        }

        // Красивая подложка ленты
        graphics.m_280509_(0, rouletteY - 5, this.f_96543_, rouletteY + slotSize + 5, 0xDD000000);

        if (!ribbonStacks.isEmpty()) {
            for (int i = 0; i < ribbonStacks.size(); i++) {
                // Slot i sits at i*40 pixels minus the scroll. Only slots at least partly on
                // screen, with x between -40 and the width, are drawn.
                double x = (i * slotSize) - currentOffset;
                if (x > -slotSize && x < this.f_96543_) {
                    int slotX = (int) x;
                    int color = ribbonColors.get(i);

                    // Красивые полоски цвета
                    graphics.m_280509_(slotX + 1, rouletteY, slotX + slotSize - 1, rouletteY + slotSize, 0xFF222222);
                    // Setting the alpha byte makes the configured color opaque; it fills a 3-pixel
                    // strip along the slot's bottom.
                    graphics.m_280509_(slotX + 1, rouletteY + slotSize - 3, slotX + slotSize - 1, rouletteY + slotSize, 0xFF000000 | color);

                    ItemStack stack = ribbonStacks.get(i);
                    // Центрируем иконку
                    graphics.m_280480_(stack, slotX + 12, rouletteY + 8);
                    graphics.m_280370_(this.f_96547_, stack, slotX + 12, rouletteY + 8);
                }
            }
        }

        // Линия-стрелка
        int centerX = this.f_96543_ / 2;
        graphics.m_280509_(centerX - 1, rouletteY - 8, centerX + 1, rouletteY + slotSize + 8, 0xFFFF0000);
        graphics.m_280137_(this.f_96547_, "§e§lАРСЕНАЛЬНАЯ РУЛЕТКА", this.f_96543_ / 2, rouletteY - 25, 0xFFFFFF);

        // super runs last, so the button is drawn over the ribbon.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false; // Экран не ставит игру на паузу
    }
}
