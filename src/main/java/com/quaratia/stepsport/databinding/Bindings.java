package com.quaratia.stepsport.databinding;

import android.view.View;

import java.lang.reflect.Field;

/** Sets each field of a binding to the view whose id is the field's name in snake case. */
class Bindings {
    static <T> T bind(T binding, View root) {
        try {
            for (Field f : binding.getClass().getFields()) {
                String id = f.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
                View view = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
                f.set(binding, f.getType() == LayoutTopNavigationBinding.class ? LayoutTopNavigationBinding.bind(view) : view);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return binding;
    }
}
