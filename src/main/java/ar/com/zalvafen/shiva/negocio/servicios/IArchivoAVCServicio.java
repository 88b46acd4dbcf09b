package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.ArchivoAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;

import java.util.List;

/**
 * <pre>
 * La interfaz <code>IArchivoAVCServicio</code> 
 * Expone los metodos necesarios para realizar acciones de negocio
 * relacionadas con la clase {@code ShvAvcArchivoAvc}
 *
 * </pre>
 */
public interface IArchivoAVCServicio extends IServicio  {
	
	/**
	 * Persiste un archivo AVC y sus registros AVC asociados.
	 * @param archivo
	 * @param registros
	 * @return el ShvAvcArchivoAvc persistido
	 * @throws NegocioExcepcion si ocurre un error al persistirlos
	 */
	public ShvAvcArchivoAvc crearArchivoConRegistrosAVC(ArchivoAVCDto archivo, List<RegistroAVCDto> registros)  throws NegocioExcepcion;


	/**
	 * Envia mail informando el resultado sobre el procesamiento del Archivo AVC.
	 * @param archivoAVC
	 * @param email
	 * @param successPersist - true si el archivo fue procesado exitosamente, false en caso contrario
	 * @param idUsuario
	 * @throws NegocioExcepcion si ocurre un error al enviar el mail
	 */
	public void enviarMailConProcesamientoArchivoAVC(ShvAvcArchivoAvc archivoAVC, String email,  Boolean successPersist, Long idUsuario)  throws NegocioExcepcion;

	
	/**
	 * Envia mail informando un error en el proceso del archivo AVC
	 * @param email
	 */
	public void enviarMailPorErrorProcesoArchivoAVC(String email)  throws NegocioExcepcion;
	
	
	
}
