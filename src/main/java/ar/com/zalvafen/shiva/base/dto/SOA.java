package ar.com.zalvafen.shiva.base.dto;

import java.io.Serializable;

/**
 * Empty serializable base class, extended by REG and WS, with no members.
 */
public class SOA implements Serializable {

}
