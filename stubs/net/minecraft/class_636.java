// Stand-in for the game's ClientPlayerInteractionManager: PICKUP clicks on the player's open screen handler.
package net.minecraft;

public class class_636 {
    /** A slot click swaps the cursor and slot stacks, or merges them for the same item; slot -999 throws the cursor stack (button 0) or one item of it (button 1). */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        class_1703 handler = player.field_7512;
        class_1799 cursor = handler.method_34255();
        if (slotId == -999) {
            if (cursor.method_7960()) return;
            class_1799 thrown = cursor.method_7971(button == 0 ? cursor.method_7947() : 1);
            class_310.method_1551().output.accept("dropped " + thrown.method_7947() + " " + thrown.method_7909().method_7876());
            return;
        }
        class_1735 slot = handler.method_7611(slotId);
        class_1799 held = slot.field_7871.method_5438(slot.method_34266());
        if (!cursor.method_7960() && !held.method_7960() && cursor.method_7909() == held.method_7909()) {
            int moved = cursor.method_7971(64 - held.method_7947()).method_7947();
            slot.field_7871.method_5447(slot.method_34266(), new class_1799(held.method_7909(), held.method_7947() + moved));
        } else {
            slot.field_7871.method_5447(slot.method_34266(), cursor);
            handler.method_34254(held);
        }
    }
}
