package com.tallavel.tattoocamera.base;

/**
 * Marker for the views (activities and fragments) that presenters talk to.
 */
public interface BaseView {
}
