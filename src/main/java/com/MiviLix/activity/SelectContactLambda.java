/*
 * A four-argument callback that only unboxes its Integer argument and three Boolean arguments,
 * then returns Unit. A null or wrongly typed argument throws.
 */
package com.MiviLix.activity;

import kotlin.jvm.functions.Function4;

public final class SelectContactLambda implements Function4 {
    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Integer) obj).intValue();
        ((Boolean) obj2).booleanValue();
        ((Boolean) obj3).booleanValue();
        ((Boolean) obj4).booleanValue();
        int defaultValue = SelectContactActivity.DEFAULT_VALUE;
        return kotlin.Unit.INSTANCE;
    }
}
