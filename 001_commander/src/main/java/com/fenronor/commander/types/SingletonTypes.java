package com.fenronor.commander.types;

/**
 * The types of which a type property allows a single value: nested type elements.
 */
public class SingletonTypes extends AllowedTypes {
}
