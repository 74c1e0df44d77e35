/*
 * Provides an integer slider for a limit tied to an item name. A click on the 12-unit end zones
 * steps the value by 4, and a click in the middle starts a drag. A second click within 250 of the
 * last enters text editing. The caller drives the drag by calling mouseClicked, then handleDrag
 * each frame, then mouseReleased. While editing, onCharTyped collects up to five digits and
 * onKeyPressed commits or cancels them. Every change goes through saveValue, which stores the
 * value locally and sends it to the server.
 */
package soltato.einventory.ui.UIElements.Buttons;

import soltato.einventory.Util.Color.Color;
import soltato.einventory.Util.Data.Data;
import soltato.einventory.Util.Data.DataConfig;
import soltato.einventory.network.LimitSyncPayload;
import soltato.einventory.network.PlayerLimits;
import soltato.einventory.ui.UIRenderBatch.UIEngine.UIRenderer2D;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)

public class UISlidable {
    private float x, y, width, height;
    private int value;
    /**
     * Clicks, drags and typed edits pass new values through method_15340 with these bounds;
     * startVal is stored as given.
     */
    private final int min, max;
    private boolean isDragging = false;
    private String linkedItemName;
    private boolean isEditing = false;
    private String editValue = "";
    private long lastClickTime = 0;
    /**
     * Raw window cursor x from GLFW, not the mx passed by callers. After each drag frame it also
     * holds the leftover movement that did not yet make a step.
     */
    private double lastRawX;

    public UISlidable(float x, float y, float width, float height, int startVal, int min, int max) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.value = startVal;
        this.min = min;
        this.max = max;
    }

    public void setLinkedItem(String name) {
        this.linkedItemName = name;
    }

    /**
     * Order: in-memory map, PlayerLimits, config file, then server. Nothing is stored or sent
     * while no item is linked.
     */
    private void saveValue() {
        if (linkedItemName != null) {
            Data.SAVED_LIMITS.put(linkedItemName, value);
            PlayerLimits.setLimit(null, linkedItemName, value);
            DataConfig.save();
            syncToServer();
        }
    }

    private void syncToServer() {
        if (linkedItemName == null) {
            return;
        }
        ClientPlayNetworking.send(new LimitSyncPayload(linkedItemName, value));
    }

    public void render(class_332 context, UIRenderer2D renderer, class_327 tr, int mouseX) {
        renderer.drawRect(context.method_51448(), x, y, width, height, Color.applyAlpha(Color.BLACK, 200), 105.0f);

        if (!isEditing) {
            // Fill fraction. With min 0, max 100 and value 25 it is 0.25, so a quarter of the
            // width is filled.
            float progress = (float)(value - min) / (max - min);

            renderer.drawRect(context.method_51448(), x, y, width * progress, height, Color.applyAlpha(Color.THEME_GLOW, 180), 106.0f);
        } else {
            renderer.drawRect(context.method_51448(), x, y, width, height, Color.applyAlpha(Color.THEME_GLOW, 80), 106.0f);
        }

        context.method_51448().method_22903();
        context.method_51448().method_46416(0, 0, 110.0f);
        String displayText;
        int textColor;

        if (!isEditing) {
            displayText = String.valueOf(value);
            textColor = 0xFFFFFFFF;

            // The minus and plus labels sit inside the 12-unit end zones that mouseClicked treats
            // as step buttons.
            context.method_51433(tr, class_2561.method_43471(Data.KEY_MINUS).getString(), (int) x + 4, (int) y + 3, 0xFFFFFFFF, false);
            context.method_51433(tr, class_2561.method_43471(Data.KEY_PLUS).getString(), (int) (x + width - 10), (int) y + 3, 0xFFFFFFFF, false);

        } else {
            // Blinking cursor while typing
            displayText = editValue + ((class_156.method_658() % 1000) < 500 ? "_" : "");
            textColor = 0xFFFFFF00;

        }

        // Centres the string using its measured width; the same centring applies to the edit text
        // and its cursor.
        float textX = x + (width / 2f) - (tr.method_1727(displayText) / 2f);
        float textY = y + (height / 2f) - 4.5f;
        context.method_51433(tr, displayText, (int) textX, (int) textY, textColor, false);
        context.method_51448().method_22909();
    }

    public boolean mouseClicked(double mx, double my) {
        if (mx >= x && mx <= x + width && my >= y && my <= y + height) {
            long currentTime = class_156.method_658();

            // Double click switches to text input
            if (currentTime - lastClickTime < 250) {
                isEditing = true;
                editValue = String.valueOf(value);
                return true;
            }
            lastClickTime = currentTime;

            // While editing, single clicks inside are absorbed without changing the value.
            if (isEditing) {
                return true;
            }

            // With min 0, max 100 and value 2, a minus click hands -2 to method_15340 with bounds
            // 0 and 100.
            if (mx < x + 12) {
                value = class_3532.method_15340(value - 4, min, max);
                saveValue();
            } else if (mx > x + width - 12) {
                value = class_3532.method_15340(value + 4, min, max);
                saveValue();
            } else {
                isDragging = true;
                class_310 client = class_310.method_1551();
                double[] xPos = new double[1];
                double[] yPos = new double[1];
                // Dragging measures raw GLFW cursor positions because handleDrag compares against
                // these and wraps in raw window pixels.
                GLFW.glfwGetCursorPos(client.method_22683().method_4490(), xPos, yPos);
                this.lastRawX = xPos[0];
            }
            return true;
        } else {
            // A click outside ends editing without committing editValue.
            isEditing = false;
            return false;
        }
    }

    public void handleDrag(double mx) {
        if (isDragging && !isEditing) {
            class_310 client = class_310.method_1551();
            long handle = client.method_22683().method_4490();

            double[] xPos = new double[1];
            double[] yPos = new double[1];
            GLFW.glfwGetCursorPos(handle, xPos, yPos);

            double currentRawX = xPos[0];

            double deltaX = currentRawX - lastRawX;

            // Frames without cursor movement change nothing and save nothing.
            if (Math.abs(deltaX) > 0.0) {
                int oldVal = value;
                int screenWidth = client.method_22683().method_4480();

                // Wrap the cursor around the window edges so dragging can continue
                if (currentRawX <= 0) {
                    GLFW.glfwSetCursorPos(handle, screenWidth - 2, yPos[0]);
                    currentRawX = screenWidth - 2;

                } else if (currentRawX >= screenWidth - 1) {
                    GLFW.glfwSetCursorPos(handle, 1, yPos[0]);
                    currentRawX = 1;
                }


                // Every 2 raw pixels is one step of 4, truncated toward zero. A delta of 7 gives
                // +12 and a delta of -3 gives -4. The part not yet turned into a step carries over
                // to the next frame, so a slow drag moves the value as a fast one does.
                int steps = (int)(deltaX * 0.5);
                value = class_3532.method_15340(value + steps * 4, min, max);
                // When the cursor was wrapped, currentRawX already holds the new position, so the
                // jump across the window never counts as drag movement.
                lastRawX = currentRawX - (deltaX - steps * 2);

                // Saving only on change avoids repeated writes and sends while the drag is pinned
                // at min or max.
                if (oldVal != value) {
                    saveValue();
                }
            }
        }
    }

    public void mouseReleased() {
        isDragging = false;
    }

    public boolean isEditing() { return isEditing;}
    /**
     * Turning editing off this way drops the typed text without committing it.
     */
    public void setEditing(boolean editing) { this.isEditing = editing; }

    public void setY(float newY) {this.y = newY;}
    public void setX(float newX) {this.x = newX;}

    public boolean onCharTyped(char c) {
        // Only digits are accepted and at most five of them, so no sign can be typed. The largest
        // entry, 99999, still fits in an int.
        if (isEditing && Character.isDigit(c) && editValue.length() < 5) {
            editValue += c;
            return true;
        }
        return false;
    }

    public boolean onKeyPressed(int keyCode) {
        if (!isEditing) {
            return false;
        }

        if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            if (!editValue.isEmpty()) {
                editValue = editValue.substring(0, editValue.length() - 1);
            }
            return true;
        }

        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            confirmEdit();
            return true;
        }

        // Escape leaves editing and keeps the old value.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            isEditing = false;
            return true;
        }

        // Every other key is reported as handled while editing, so it does not reach other
        // handlers.
        return true;
    }

    private void confirmEdit() {
        if (isEditing) {
            // An empty entry just ends editing. With bounds 0 and 64, typing 99999 sends 99999
            // through method_15340 with those bounds before saving.
            if (!editValue.isEmpty()) {
                try {
                    value = class_3532.method_15340(Integer.parseInt(editValue), min, max);
                    saveValue();
                } catch (NumberFormatException e) {}
            }
            isEditing = false;
        }
    }
}
