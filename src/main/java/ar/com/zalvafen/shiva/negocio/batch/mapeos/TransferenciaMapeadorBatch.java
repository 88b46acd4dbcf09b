package ar.com.zalvafen.shiva.negocio.batch.mapeos;

import ar.com.zalvafen.shiva.base.dto.Batch;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoAcuerdoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorBatch;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.batch.bean.InterdepositoBatch;
import ar.com.zalvafen.shiva.negocio.batch.bean.TransferenciaBatch;
import ar.com.zalvafen.shiva.negocio.dto.TransferenciaDto;

/**
 * Clase que extiende MapeadorBatch. La misma es la encargada de dado un objeto de tipo TransferenciaDto construir 
 * el objeto correspondiente de tipo TransferenciaBatch y viceversa.
 */
public class TransferenciaMapeadorBatch extends MapeadorBatch { 
	
	/**
	 * Dado un objeto de tipo DTO, construye el objeto correspondiente de tipo Batch.
	 * @param dto, objeto de tipo DTO.
	 * @return unObjeto, el objeto de tipo Batch correspondiente al pasado por parámetro.
	 * @throws NegocioExcepcion Excepción del negocio de la aplicación.
	 */
	@Override
	public Batch map(DTO dto)throws NegocioExcepcion{
		TransferenciaDto dtoAux = (TransferenciaDto) dto;
		TransferenciaBatch unObjeto = new TransferenciaBatch(dtoAux.getAcuerdo());
			unObjeto.setCodigoCliente(dtoAux.getCodigoCliente());
			unObjeto.setImporte(dtoAux.getImporte());
			unObjeto.setTipoValor(dtoAux.getTipoValor());
			unObjeto.setObservacionEditarCuit(dtoAux.getObservacionEditarCuit());
			unObjeto.setFechaIngreso(dtoAux.getFechaIngreso());
			unObjeto.setSucursal(dtoAux.getSucursal());			
			unObjeto.setReferencia(dtoAux.getReferencia());
			unObjeto.setCodigo(dtoAux.getCodigo());
			unObjeto.setObservacion(dtoAux.getObservacion());
			unObjeto.setCuit(dtoAux.getCuit());
			unObjeto.setSubtotal(dtoAux.getSubtotal());
		// This direction does not copy the log of removed special characters; only the batch to
		// DTO mapping does.
		return unObjeto;
	}
	
	/**
	 * Dado un objeto de tipo Batch (transferencia o interdeposito), construye el objeto correspondiente de tipo DTO.
	 * @param batch, objeto de tipo Batch.
	 * @return transferenciaDto, el objeto de tipo DTO correspondiente al pasado por parámetro.
	 * @throws NegocioExcepcion Excepción del negocio de la aplicación.
	 */
	@Override
	public DTO map(Batch batch) throws NegocioExcepcion {
		TransferenciaDto transferenciaDto = null;
		
		// Any batch that is not a TransferenciaBatch is cast to InterdepositoBatch, so other Batch
		// types throw ClassCastException.
		if (batch instanceof TransferenciaBatch){
			TransferenciaBatch archivoBatch = (TransferenciaBatch)batch;
		// This branch builds the DTO from getIdAcuerdo, while the interdeposito branch uses
		// getAcuerdo.
		transferenciaDto = new TransferenciaDto(archivoBatch.getIdAcuerdo());
			transferenciaDto.setCodigoCliente(archivoBatch.getCodigoCliente());
			transferenciaDto.setImporte(archivoBatch.getImporte());
			transferenciaDto.setTipoValor(archivoBatch.getTipoValor());
			transferenciaDto.setObservacionEditarCuit(archivoBatch.getObservacionEditarCuit());
			transferenciaDto.setFechaIngreso(archivoBatch.getFechaIngreso());
			transferenciaDto.setSucursal(archivoBatch.getSucursal());			
			transferenciaDto.setReferencia(archivoBatch.getReferencia());
			transferenciaDto.setCodigo(archivoBatch.getCodigo());
			transferenciaDto.setObservacion(archivoBatch.getObservacion());
			transferenciaDto.setCuit(archivoBatch.getCuit());
			transferenciaDto.setSubtotal(archivoBatch.getSubtotal());
			transferenciaDto.setLogCaractEspecRemovidos(archivoBatch.getLogCaractEspecRemovidos());
		} else {
			// Un interdeposito se mapea como transferencia
			InterdepositoBatch interdepositoBatch = (InterdepositoBatch)batch;
		transferenciaDto = new TransferenciaDto(interdepositoBatch.getAcuerdo());
			transferenciaDto.setCodigoCliente(interdepositoBatch.getCodigoCliente());
			transferenciaDto.setImporte(interdepositoBatch.getImporte());
			// An interdeposito always becomes the TRANSFERENCIA tipo valor, whatever tipo valor
			// the batch holds.
			transferenciaDto.setTipoValor(String.valueOf(TipoValorEnum.TRANSFERENCIA.getIdTipoValor()));
			transferenciaDto.setFechaIngreso(interdepositoBatch.getFechaIngreso());			
			if(!Validaciones.isNullOrEmpty(interdepositoBatch.getSucursal())){
			// Sucursal is text in the batch but a Long in the DTO. For example, " 123 " becomes
			// 123, while non-numeric text throws NumberFormatException.
			transferenciaDto.setSucursal(Long.valueOf(interdepositoBatch.getSucursal().trim()));
			}
			// Comprobante has no empty check, so null throws and blank or non-numeric text makes
			// Long.valueOf fail.
			transferenciaDto.setReferencia(Long.valueOf(interdepositoBatch.getComprobante().trim()));
			// Only acuerdo INTERDEPOSITO_87 takes the codigo from codigoOperacion.
			if (TipoAcuerdoEnum.INTERDEPOSITO_87.descripcion().equals(interdepositoBatch.getAcuerdo()) && !Validaciones.isNullOrEmpty(interdepositoBatch.getCodigoOperacion())){
			transferenciaDto.setCodigo(Long.valueOf(interdepositoBatch.getCodigoOperacion().trim()));
			}
			// Only acuerdo INTERDEPOSITO_94 takes the codigo from codOpBanco. Any other acuerdo
			// leaves codigo unset.
			if (TipoAcuerdoEnum.INTERDEPOSITO_94.descripcion().equals(interdepositoBatch.getAcuerdo()) && interdepositoBatch.getCodOpBanco()!=null){
			transferenciaDto.setCodigo(interdepositoBatch.getCodOpBanco());
			}			
			// The observacion is always the fixed text "-" for an interdeposito.
			transferenciaDto.setObservacion("-");
			transferenciaDto.setLogCaractEspecRemovidos(interdepositoBatch.getLogCaractEspecRemovidos());
		}
		return transferenciaDto;
	}
}
