package ar.com.zalvafen.shiva.presentacion.bean.dto;


/**
 * Registro de desistimiento de una operacion masiva.
 */
public class RegistroOperacionMasivaDesistimientoDto extends RegistroOperacionMasivaDto {

	private static final long serialVersionUID = 1L;

}
