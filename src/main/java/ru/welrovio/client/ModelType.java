/*
 * Maps a model kind to its loader. SMD builds a model from an enum path.
 */
package ru.welrovio.client;

import com.prototype.excalibur.customentity.client.models.MutantSmdFactory;

public enum ModelType {
    SMD;

    public Object loadModel(ModelPath path) {
        switch (this) {
            case SMD: {
                if (path instanceof ModelPathSmd)
                    return new MutantSmdFactory(((ModelPathSmd) path).getPath()).createModel();
                break;
            }
        }
        // Reached when the path is not a ModelPathSmd, so the result is null.
        return null;
    }

}
