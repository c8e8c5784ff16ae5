package com.MiviLix.helper;

import app.dialer.model.SpeedDial;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Token de type pour la désérialisation Gson de List<SpeedDial>.
 *
 * Java's Type Erasure removes generic types at runtime.
 * Using TypeToken provides a way to preserve and retrieve type information at runtime.
 */
public final class SpeedDialTypeToken extends TypeToken<List<? extends SpeedDial>> {
    // Class body intentionally empty; the subclass carries the generic type argument.
}
