/*
 * Maps between the AVC register persistence model and RegistroAVCDto in both directions. The
 * model-to-DTO map reads the register's workflow state, agreement, amount, value type and source
 * file to build display fields. The DTO-to-model map fills the given model or a new one. It looks
 * up the agreement and value type through the two injected DAOs, which must be present before it
 * runs.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;

import org.springframework.beans.factory.annotation.Autowired;

public class RegistroAVCMapeador extends Mapeador {

	@Autowired
	private IAcuerdoDao acuerdoDao;

	@Autowired
	private ITipoValorDao tipoValorDao;

	public RegistroAVCMapeador() {
	}

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {

		ShvAvcRegistroAvc modelo = (ShvAvcRegistroAvc) vo;
		RegistroAVCDto registroDto = new RegistroAVCDto();
		// Takes the first element the workflow's state collection iterator yields. An empty
		// collection throws NoSuchElementException. With several entries, the one chosen depends
		// on the collection's iteration order.
		Estado estado = ((ShvWfWorkflowEstado)modelo.getWorkFlow().getShvWfWorkflowEstado().iterator().next()).getEstado();

		registroDto.setIdRegistro(modelo.getIdRegistroAvc());
		// String.valueOf turns a null description or id into the text "null" rather than failing.
		registroDto.setAcuerdo(String.valueOf(modelo.getAcuerdo().getDescripcion()));
		registroDto.setIdAcuerdo(String.valueOf(modelo.getAcuerdo().getIdAcuerdo()));
		registroDto.setImporte(modelo.getImporte());
		registroDto.setImporteParaComparar(modelo.getImporte());
		registroDto.setCodigoCliente(String.valueOf(modelo.getCodigoCliente()));
		registroDto.setFechaUltimaModificacion(modelo.getWorkFlow().getFechaUltimaModificacion());
		// The timestamp is read back from the DTO's own getTimeStampDTO, called after the
		// modification date has been set on it.
		registroDto.setTimeStamp(registroDto.getTimeStampDTO());
		registroDto.setEstadoFormateado(estado.descripcion());

		// The flag is true only for AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR and false for every other
		// state.
		if (estado.equals(Estado.AVC_PENDIENTE_CONFIRMAR_ALTA_VALOR)) {
			registroDto.setEsEstadoPendConfirmar(true);
		} else {
			registroDto.setEsEstadoPendConfirmar(false);
		}
		registroDto.setTipoValorFormateado(modelo.getTipoValor().getDescripcion());
		registroDto.setObservacionAnulacion(modelo.getObservacionAnulacion());
		registroDto.setNombreArchivo(modelo.getArchivoAvc().getNombreArchivo());
		return registroDto;
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {

		RegistroAVCDto registro = (RegistroAVCDto) dto;
		// Reusing the passed model lets an update keep fields this method does not touch; a null
		// vo yields a fresh model.
		ShvAvcRegistroAvc registroAVCModelo = (ShvAvcRegistroAvc) ((vo != null) ? ((ShvAvcRegistroAvc) vo) : new ShvAvcRegistroAvc());
		try {
			// When idAcuerdo is null, the agreement text from getAcuerdo is used as the lookup key
			// instead.
			registroAVCModelo.setAcuerdo( acuerdoDao.buscarAcuerdo( (Validaciones.isObjectNull(registro.getIdAcuerdo()) ? registro.getAcuerdo(): registro.getIdAcuerdo())));
			registroAVCModelo.setTipoValor(tipoValorDao.buscarTipoValor(registro.getTipoValor()));
			registroAVCModelo.setImporte(registro.getImporte());
			registroAVCModelo.setCodigoCliente(registro.getCodigoCliente());
		} catch (Exception e) {
			// Any failure from the DAOs or setters, runtime ones included, is wrapped in
			// NegocioExcepcion.
			throw new NegocioExcepcion(e);
		}
		return registroAVCModelo;
	}

	/**
	 * Accessors exist only for the agreement DAO; tipoValorDao is set solely by injection.
	 */
	public IAcuerdoDao getAcuerdoDao() {
		return acuerdoDao;
	}

	public void setAcuerdoDao(IAcuerdoDao acuerdoDao) {
		this.acuerdoDao = acuerdoDao;
	}
}
