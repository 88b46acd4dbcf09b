package ar.com.zalvafen.shiva.presentacion.bean.dto;


/**
 * TODO
 */
public class RegistroOperacionMasivaGananciasDto extends RegistroOperacionMasivaDto {

	private static final long serialVersionUID = 1L;

}
