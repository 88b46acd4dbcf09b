package ar.com.zalvafen.shiva.negocio.batch.mapeos;

import ar.com.zalvafen.shiva.base.dto.Batch;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorBatch;
import ar.com.zalvafen.shiva.negocio.batch.bean.InterdepositoBatch;
import ar.com.zalvafen.shiva.negocio.dto.InterdepositoDto;

/**
 * Clase que extiende MapeadorBatch. La misma es la encargada de dado un objeto de tipo InterdepositoDto construir 
 * el objeto correspondiente de tipo InterdepositoBatch y viceversa.
 */
public class InterdepositoMapeadorBatch extends MapeadorBatch { 
	
	/**
	 * Dado un objeto de tipo DTO, construye el objeto correspondiente de tipo Batch.
	 * @param dto, objeto de tipo DTO.
	 * @return unObjeto, el objeto de tipo Batch correspondiente al pasado por parámetro.
	 * @throws NegocioExcepcion Excepción del negocio de la aplicación.
	 */
	@Override
	public Batch map(DTO dto)throws NegocioExcepcion{
		// Any DTO that is not an InterdepositoDto makes this cast throw ClassCastException.
		InterdepositoDto dtoAux = (InterdepositoDto) dto;
		// The acuerdo is set through the constructor, and the remaining fields are copied one by
		// one with no conversion.
		InterdepositoBatch unObjeto = new InterdepositoBatch(dtoAux.getAcuerdo());
			
			unObjeto.setCodigoCliente(dtoAux.getCodigoCliente());
			unObjeto.setImporte(dtoAux.getImporte());
			unObjeto.setTipoValor(dtoAux.getTipoValor());
			unObjeto.setFechaValor(dtoAux.getFechaValor());
			unObjeto.setFechaIngreso(dtoAux.getFechaIngreso());
			unObjeto.setConcepto(dtoAux.getConcepto());
			unObjeto.setCodigoOperacion(dtoAux.getCodigoOperacion());
			unObjeto.setDeposito(dtoAux.getDeposito());
			unObjeto.setComprobante(dtoAux.getComprobante());
			unObjeto.setCodigoOrganismo(dtoAux.getCodigoOrganismo());
			unObjeto.setCodigoInterdeposito(dtoAux.getCodigoInterdeposito());
			unObjeto.setSucursal(dtoAux.getSucursal());			
			unObjeto.setCodOpBanco(dtoAux.getCodOpBanco());
			unObjeto.setPcc(dtoAux.getPcc());
		return unObjeto;
	}
	
	/**
	 * Dado un objeto de tipo Batch, construye el objeto correspondiente de tipo DTO.
	 * @param batch, objeto de tipo Batch.
	 * @return dtoAux, el objeto de tipo DTO correspondiente al pasado por parámetro.
	 * @throws NegocioExcepcion Excepción del negocio de la aplicación.
	 */
	@Override
	public DTO map(Batch batch) throws NegocioExcepcion {
		// Only an InterdepositoBatch is accepted here, and any other Batch makes the cast throw.
		InterdepositoBatch transferenciaBatch = (InterdepositoBatch) batch;
		InterdepositoDto dtoAux = new InterdepositoDto(transferenciaBatch.getAcuerdo());
			dtoAux.setCodigoCliente(transferenciaBatch.getCodigoCliente());
			dtoAux.setImporte(transferenciaBatch.getImporte());
			dtoAux.setTipoValor(transferenciaBatch.getTipoValor());
			dtoAux.setFechaValor(transferenciaBatch.getFechaValor());
			dtoAux.setFechaIngreso(transferenciaBatch.getFechaIngreso());
			dtoAux.setConcepto(transferenciaBatch.getConcepto());
			dtoAux.setCodigoOperacion(transferenciaBatch.getCodigoOperacion());
			dtoAux.setDeposito(transferenciaBatch.getDeposito());
			dtoAux.setComprobante(transferenciaBatch.getComprobante());
			dtoAux.setCodigoOrganismo(transferenciaBatch.getCodigoOrganismo());
			dtoAux.setCodigoInterdeposito(transferenciaBatch.getCodigoInterdeposito());
			dtoAux.setSucursal(transferenciaBatch.getSucursal());			
			dtoAux.setCodOpBanco(transferenciaBatch.getCodOpBanco());
			dtoAux.setPcc(transferenciaBatch.getPcc());
			// The log of removed special characters is copied only in this direction; the DTO to
			// batch mapping leaves it out.
			dtoAux.setLogCaractEspecRemovidos(transferenciaBatch.getLogCaractEspecRemovidos());
		return dtoAux;
	}
}
