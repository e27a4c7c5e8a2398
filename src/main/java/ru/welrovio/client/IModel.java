/*
 * Describes one model load request: its type, path, and where the result goes.
 */
package ru.welrovio.client;

import javax.annotation.Nonnull;

public interface IModel<Y> {

    @Nonnull
    ModelType getType();

    ModelPath getPath();

    void writeResult(Y model);
}
