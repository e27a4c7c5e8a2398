package ru.welrovio.client;

import java.io.File;

/**
 * Class contains path of model folder for load
 * @param <T> File or String for an external path. Any other type marks the path as internal
 */
public class ModelPath<T> {
    private boolean isInternal = true;
    private T path;

    public ModelPath(T path){
        this.path = path;
        // Only File or String marks the path external. Anything else, null included, stays
        // internal.
        if (path instanceof File || path instanceof String) isInternal = false;

    }

    public T getPath(){
        return path;
    }

    public boolean isInternal(){
        return isInternal;
    }
}
