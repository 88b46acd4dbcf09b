package ar.com.zalvafen.shiva.base.enumeradores;

/**
 * Enum with no constants, so values() is empty.
 */
public enum ConfEnum {

}
