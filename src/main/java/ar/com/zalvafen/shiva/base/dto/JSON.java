package ar.com.zalvafen.shiva.base.dto;

/**
 * Empty class that declares no fields or methods.
 */
public class JSON {

}
