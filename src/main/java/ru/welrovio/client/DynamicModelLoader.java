/*
 * Keeps a queue of IModel objects and starts a LoaderThread in the constructor, passing it this
 * instance. putModel and putAllModel add to the queue while holding its lock. prepareToLoad calls
 * notify on that same lock, which wakes one thread waiting on it.
 */
package ru.welrovio.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayDeque;
import java.util.Queue;

@SideOnly(Side.CLIENT)
public class DynamicModelLoader {

final Queue<IModel> queueToLoad = new ArrayDeque<>();
    public DynamicModelLoader()
    {
        LoaderThread thread = new LoaderThread(this);
        thread.start();
    }
    public void putModel(IModel source)
    {
        synchronized (queueToLoad){
            queueToLoad.add(source);
        }
    }
    public void putAllModel(Iterable<IModel> source){
        synchronized (queueToLoad) {
            for (IModel s : source) {
                queueToLoad.add(s);
            }
        }
    }
    public void prepareToLoad()
    {
        synchronized (queueToLoad){
            queueToLoad.notify();
        }
    }
}
