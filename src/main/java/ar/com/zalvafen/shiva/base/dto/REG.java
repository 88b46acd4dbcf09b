package ar.com.zalvafen.shiva.base.dto;

/**
 * Empty subtype of SOA that only fixes its serialization version id.
 */
public class REG extends SOA {

	private static final long serialVersionUID = 4130001118020957462L;

}
