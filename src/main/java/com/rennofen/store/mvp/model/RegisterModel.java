/*
 * Declares no fields or methods, so an instance holds no state.
 */
package com.rennofen.store.mvp.model;

public class RegisterModel {
}
