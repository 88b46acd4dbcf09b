/*
 * Keeps the lifecycle of a RegistroAVC as a stored workflow. The two-argument crearWorkflow builds
 * a fresh ShvWfWorkflow of type REGISTRO_AVC and passes it to the inherited creation routine. Each
 * transition method then stamps new JSON data and a user onto an existing workflow object and has
 * the inherited actualizarWorkflow apply the step. The class holds no state between calls;
 * everything travels on the ShvWfWorkflow passed in and returned. Three getters return fixed
 * field-name lists for the DEPOSITO, INTERDEPOSITO and TRANSFERENCIA variants.
 */
package ar.com.zalvafen.shiva.negocio.workflow.servicios.impl;

import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.workflow.WorkflowServiceImpl;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowRegistrosAVC;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

import java.util.ArrayList;
import java.util.List;

/**
 * All transition methods here have an identical body, so at run time the only thing that tells
 * them apart is the name Utilidad.getMethodName() reports from inside each one.
 */
public class WorkflowRegistrosAVCImpl extends WorkflowServiceImpl implements IWorkflowRegistrosAVC {

	/**
	 * No fields are initialised here; all persistence work comes from WorkflowServiceImpl.
	 */
	public WorkflowRegistrosAVCImpl() {
		super();
	}
	
	/** Genera un registro en la base de datos del wf con los datos iniciales del mismo, equivalente al pedido de creacion en un workflow diagramado.
     * @param datosOriginales JSON con el estado inicial de los datos
     * @param usuarioModificacion User id
     * @return DTO de ShvWfWorkflow generado
	 */
	public ShvWfWorkflow crearWorkflow(String datosOriginales, String usuarioModificacion) throws WorkflowExcepcion {
		ShvWfWorkflow wf = new ShvWfWorkflow();
		// The type is fixed here, so a workflow created through this method is always
		// REGISTRO_AVC, whatever the JSON contains.
		wf.setTipoWorkflow(TipoWorkflow.REGISTRO_AVC);
		// The starting JSON is stored through the same datosModificados setter the transitions
		// use; no separate original-data field is set on this object.
		wf.setDatosModificados(datosOriginales);
		wf.setUsuarioModificacion(usuarioModificacion);
		// With a single ShvWfWorkflow argument this resolves to the inherited overload, not back
		// to this two-String method, so there is no recursion.
		return crearWorkflow(wf);
	}
	
	/** Definicion de transiciones
	 * 
	 *   Estos metodos corresponden a cada transicion definida; actualizan el workflow en la bd con los datos modificados
	 *   y el usuario de modificacion, usando el nombre del metodo como transicion.
	 */
	
	public ShvWfWorkflow solicitarRegistroAnulacion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		// Both values are set on the caller's own object before the update call so that
		// actualizarWorkflow sees them. If that call throws WorkflowExcepcion, the object passed
		// in still keeps the new values. A null wf fails here with NullPointerException.
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		// The transition is not a literal; it is read from Utilidad.getMethodName() at run time.
		// If that yields the enclosing method's name, as the block comment says, then renaming
		// this method changes which transition is requested.
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		// Callers should keep the returned reference, since it is whatever actualizarWorkflow
		// hands back rather than the argument itself.
		return wf;
	}

	public ShvWfWorkflow confirmarAnulacion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	/**
	 * This has the same steps as solicitarRegistroAnulacion, so accepting versus rejecting an
	 * anulation is decided only by the method name that reaches actualizarWorkflow.
	 */
	public ShvWfWorkflow rechazarPedidoDeAnulacion(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow establecerRegistroPendienteConciliadoSinBoleta(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow establecerRegistroConciliadoSinBoleta(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow conciliarRegistroConDiferencias(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow establecerRegistroConciliado(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow deshacerRegistroConciliacionSugerida(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow rechazarAltaValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow solicitarReconfirmacionAltaValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow establecerRegistroConciliacionSugerida(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow solicitarConfirmacionAltaValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow rechazarSolicitudAnulacionRegistroPendienteConfirmarValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow solicitarAnulacionRegistroPendienteConfirmarValor(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	public ShvWfWorkflow solicitarAnulacionAltaValorRechazada(ShvWfWorkflow wf, String datosModificados, String usuarioModificacion) throws WorkflowExcepcion {
		wf.setDatosModificados(datosModificados);
		wf.setUsuarioModificacion(usuarioModificacion);
		wf = actualizarWorkflow(wf, Utilidad.getMethodName());
		return wf;
	}
	
	/** Lista de campos que conforman los datos originales del RegistroAVC de tipo DEPOSITO
	 */
	public List<String> getListaDatosOriginalesDeposito() {
		// A new ArrayList is built on every call, so a caller can change the result without
		// affecting later calls. For DEPOSITO it holds 19 names in insertion order: 7 general
		// fields, 9 deposit fields and 3 cheque fields. sucursal and sucursalDeposito are separate
		// entries.
		List<String> lista = new ArrayList<String>();
		//RegistroAVC
		lista.add("idRecInstrumento");
		lista.add("rend");
		lista.add("fechaPago");
		lista.add("nroCliente");
		lista.add("formaPago");
		lista.add("estadoAcreditacion");
		lista.add("fechaAcreditacion");
		//Deposito
		lista.add("nroBoleta");
		lista.add("sucursalDeposito");
		lista.add("nombreSucursal");
		lista.add("grupoAcreedor");
		lista.add("nombreCliente");
		lista.add("codigoRechazo");
		lista.add("codigoBanco");
		lista.add("sucursal");
		lista.add("codigoPostal");
		//Cheque
		lista.add("numeroCheque");
		lista.add("cuentaEmisora");
		lista.add("fechaVencimiento");
		return lista;
	}

	/** Lista de campos que conforman los datos originales del RegistroAVC de tipo INTERDEPOSITO
	 */
	public List<String> getListaDatosOriginalesInterdeposito() {
		// This list holds 11 names: 2 general and 9 interdeposit fields. fechaIngreso also appears
		// in the transfer list, and sucursal appears in all three lists, so a single name does not
		// identify the variant.
		List<String> lista = new ArrayList<String>();
		//RegistroAVC
		lista.add("fechaValor");
		lista.add("fechaIngreso");
		//Interdeposito
		lista.add("concepto");
		lista.add("codigoOperacion");
		lista.add("deposito");
		lista.add("comprobante");
		lista.add("codigoOrganismo");
		lista.add("codigoInterdeposito");
		lista.add("sucursal");
		lista.add("codOpBanco");
		lista.add("pcc");
		return lista;
	}

	/** Lista de campos que conforman los datos originales del RegistroAVC de tipo TRANSFERENCIA
	 */
	public List<String> getListaDatosOriginalesTransferencia() {
		// This list holds 7 names: 5 general and 2 transfer fields. Its general section differs
		// from those of the other two lists, so the lists do not share a common prefix.
		List<String> lista = new ArrayList<String>();
		//RegistroAVC
		lista.add("fechaIngreso");
		lista.add("sucursal");
		lista.add("referencia");
		lista.add("codigo");
		lista.add("observacion");
		//Transferencia
		lista.add("cuit");
		lista.add("subtotal");
		return lista; 
	}
	
}
