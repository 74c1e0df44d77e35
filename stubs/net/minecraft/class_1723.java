// Stand-in for the game's PlayerScreenHandler: ids 0-8 crafting and armour, 9-35 the inventory, 36-44 the hotbar.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(0);
        class_1661 craftingAndArmor = new class_1661();
        for (int i = 0; i < 9; i++) field_7761.add(new class_1735(craftingAndArmor, i));
        for (int i = 9; i < 36; i++) field_7761.add(new class_1735(inventory, i));
        for (int i = 0; i < 9; i++) field_7761.add(new class_1735(inventory, i));
    }
}
