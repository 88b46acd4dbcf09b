package ar.com.zalvafen.shiva.presentacion.bean.dto;

/**
 * 
 * Clase para el registro de una operacion masiva de cuota convenio
 *
 */
public class RegistroOperacionMasivaCuotaConvenioDto extends RegistroOperacionMasivaDto {

	
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;
	
}
