/*
 * Empty class with no fields or methods; it carries no behavior.
 */
package com.brivevik.aksdjfl.camera;

public class DataBindingTriggerClass {

}
