package ar.com.zalvafen.shiva.presentacion.bean.dto;


/**
 * TODO
 */
public class RegistroOperacionMasivaReintegroDto extends RegistroOperacionMasivaDto {

	private static final long serialVersionUID = 1L;

}
