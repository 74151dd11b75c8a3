package com.dramevik.aware;

// Empty class with no methods to keep BaseObservable (and BR) accessible for
// use by data bound classes.
public class DataBindingTriggerClass {
}
