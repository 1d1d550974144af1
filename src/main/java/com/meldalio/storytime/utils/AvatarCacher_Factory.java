/*
 * Dagger factory for AvatarCacher: get, provideInstance and newAvatarCacher each build a fresh
 * instance, while create returns one shared factory.
 */
package com.meldalio.storytime.utils;

import dagger.internal.Factory;

public final class AvatarCacher_Factory implements Factory<AvatarCacher> {
    /**
     * The factory holds no state, so every create call can return this one instance.
     */
    private static final AvatarCacher_Factory INSTANCE = new AvatarCacher_Factory();

    @Override
    public AvatarCacher get() {
        return provideInstance();
    }

    public static AvatarCacher provideInstance() {
        return new AvatarCacher();
    }

    public static AvatarCacher_Factory create() {
        return INSTANCE;
    }

    public static AvatarCacher newAvatarCacher() {
        return new AvatarCacher();
    }
}
