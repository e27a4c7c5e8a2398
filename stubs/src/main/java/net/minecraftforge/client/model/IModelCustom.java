// Stand-in for Forge's net.minecraftforge.client.model.IModelCustom: a model that renders itself.
package net.minecraftforge.client.model;

public interface IModelCustom {
    void renderAll();
}
