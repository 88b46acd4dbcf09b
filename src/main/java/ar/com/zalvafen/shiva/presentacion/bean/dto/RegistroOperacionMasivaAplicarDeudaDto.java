package ar.com.zalvafen.shiva.presentacion.bean.dto;


/**
 * Registro de aplicacion de deuda de una operacion masiva.
 */
public class RegistroOperacionMasivaAplicarDeudaDto extends RegistroOperacionMasivaDto {

	private static final long serialVersionUID = 1L;

}
