/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.jalrifen.jcroom.models;

public class WaiListEventModel {
}
