package com.calledex.clock.base;

/**
 * The presenter a screen may create in createPresenter. Every screen of the app returns null and
 * keeps its logic itself.
 */
public abstract class BasePresenter {
}
