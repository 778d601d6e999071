/*
 * Callback contract letting a list report a Dish deletion or edit.
 */
package com.rennofen.store.listener;

import com.rennofen.store.mvp.model.Dish;

public interface DishActionListener {

    void onDishDelete(Dish item);

    void onDishEdit(Dish item);
}
