/*
 * Background worker that takes model requests from the loader's shared queue, loads each one and
 * passes the result to the request. While the queue is empty it waits on the queue's monitor, so
 * whoever adds a request must notify on that same object. The loop never exits.
 */
package ru.welrovio.client;

import com.prototype.excalibur.customentity.client.models.MutantModelRegistry;

class LoaderThread extends Thread {
    private DynamicModelLoader loader;

    LoaderThread(DynamicModelLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        IModel model;
        while(true) {
            try {
                synchronized (loader.queueToLoad) {
                    if (loader.queueToLoad.isEmpty()) {
                        loader.queueToLoad.wait();
                        // After waking, the loop checks for emptiness again, which also covers
                        // spurious wakeups.
                        continue;
                    }
                    model = loader.queueToLoad.poll();
                }
                // The load runs after the queue lock is released, so producers can queue more
                // requests meanwhile.
                try {
                    model.writeResult(model.getType().loadModel(model.getPath()));
                    System.out.println();
                } catch (Exception e) {
                    // A failed load removes the path key from both registry maps.
                    MutantModelRegistry.alreadyLoading.remove(model.getPath().getPath());
                    MutantModelRegistry.modelRegistry.remove(model.getPath().getPath());
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // The outer catch also absorbs an interrupted wait, so the thread keeps running.
                e.printStackTrace();
            }
        }
    }
}
