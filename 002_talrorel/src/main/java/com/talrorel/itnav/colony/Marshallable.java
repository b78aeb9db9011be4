package com.talrorel.itnav.colony;

/**
 * Marks a value object that travels to and from the server. A Marshallable is a bean: it has an
 * empty constructor, and its state is read and written through its getters and setters.
 */
public interface Marshallable {
}
