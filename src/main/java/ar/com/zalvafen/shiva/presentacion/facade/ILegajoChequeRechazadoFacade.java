package ar.com.zalvafen.shiva.presentacion.facade;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.ArchivoByteArray;
import ar.com.zalvafen.shiva.negocio.bean.ValidacionesAuxiliar;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ConsultaSoporteResultadoBusquedaChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoBusquedaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoChequeRechazadoNotificacionDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.JsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.LegajoChequeRechazadoJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ConsultaSoporteBusquedaChequeRechazadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * Interface factory interna para realizar las llamadas a los servicios de búsqueda de CHEQUES.
 */

public interface ILegajoChequeRechazadoFacade {

public List<ConsultaSoporteResultadoBusquedaChequeRechazadoDto> listarCheques( ConsultaSoporteBusquedaChequeRechazadoFiltro filtroDto, ValidacionesAuxiliar validaciones ) throws NegocioExcepcion;

public List<ConsultaSoporteResultadoBusquedaChequeRechazadoDto> paginarCheques( ConsultaSoporteBusquedaChequeRechazadoFiltro filtroDto, ValidacionesAuxiliar validaciones ) throws NegocioExcepcion;

public LegajoChequeRechazadoJsonResponse crear( LegajoChequeRechazadoDto legajo, UsuarioSesion usuario ) throws NegocioExcepcion;

public LegajoChequeRechazadoDto buscar( Long id, UsuarioSesion usuario ) throws NegocioExcepcion;

public List<LegajoBusquedaDto> listar( Filtro filtroDto,  UsuarioSesion usuario ) throws NegocioExcepcion;

public void anular( Long id, UsuarioSesion usuario ) throws NegocioExcepcion;

/**
 * Modifica un legajo de la base de datos a partir del dto con los nuevos datos.
 * 
 * @param legajo El objeto a modificar para luego impactar en la base.
 * @return El resultado de la modificación.
 */
public LegajoChequeRechazadoJsonResponse modificar( LegajoChequeRechazadoDto legajo, UsuarioSesion usuario ) throws NegocioExcepcion;

public List<UsuarioLdapDto> buscarUsuariosPorPerfilSegmento( String el, String Segmento, String dominio  ) throws LdapExcepcion ;

public LegajoChequeRechazadoDto buscar( Long id ) throws NegocioExcepcion;

public ComprobanteDto crearAdjuntoLegajo( Long idLegajo, ComprobanteDto adjunto ) throws NegocioExcepcion;

public void eliminarAdjuntoLegajo( Long idAdjunto ) throws NegocioExcepcion;

public ComprobanteDto buscarAdjuntoLegajo( Long id ) throws NegocioExcepcion;

public LegajoChequeRechazadoJsonResponse revertirCobrosRelacionadosIce( LegajoChequeRechazadoDto legajo, UsuarioSesion usuario ) throws NegocioExcepcion;

public JsonResponse verificarReversionShivaEnProceso( Long idLegajo ) throws NegocioExcepcion;

public LegajoChequeRechazadoJsonResponse confirmarFinReversion( LegajoChequeRechazadoDto legajo,  UsuarioSesion usuario  ) throws NegocioExcepcion;

public Map<String,String> obtenerMontos( long idLegajo, SistemaEnum sistema, Estado estado ) throws NegocioExcepcion;

/**
 * Método para invocar desde Front vinculado al estado, la creación de una nueva notificación con la acción correspondiente (transición en el workflow)
 * y el envío de un correo u otro (en caso que corresponda) dependiendo el cambio de estado. 
 * 
 * @param idLegajo el identificador del legajo de Cheque Rechazado del cual se desea enviar a Legales.
 * @param usuario el usuario en sesión con el cual se ejecutó el evento invocador.
 * @return Retorna el dto de legajo modificado
 * @throws NegocioExcepcion
 */
public LegajoChequeRechazadoDto enviarALegales(Long idLegajo,  UsuarioSesion usuario ) throws NegocioExcepcion ;

/**
 * Método para invocar desde Front vinculado al estado, la creación de una nueva notificación con la acción correspondiente (transición en el workflow)
 * y el envío de un correo u otro (en caso que corresponda) dependiendo el cambio de estado. 
 * 
 * @param idLegajo el identificador del legajo de Cheque Rechazado del cual se desea reembolsar
 * @param usuario el usuario en sesión con el cual se ejecutó el evento invocador.
 * @return Retorna el dto de legajo modificado
 * @throws NegocioExcepcion
 */
public LegajoChequeRechazadoDto reembolsarCheque(Long idLegajo, UsuarioSesion usuario) throws NegocioExcepcion;

public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumentoDto> listarDocumentos(LegajoChequeRechazadoDto estadoDto) throws NegocioExcepcion;

public ArchivoByteArray generarPdfCartaLegajo(Long idNotificacion) throws NegocioExcepcion;

public LegajoChequeRechazadoJsonResponse guardarContacto(LegajoChequeRechazadoNotificacionDto notificacion, UsuarioSesion sesion) throws NegocioExcepcion;

/**
 * Desiste de un legajo de Cheque rechazado a partir de la acción correspondiente con la transición en el workflow.
 * 
 * @param idLegajo identificador del legajo del cual se desea Desistir.
 * @param usuario el usuario en sesión con el cual se ejecutó el evento invocador.
 * @return Retorna el resultado de la acción "desistir" con su mensaje y el id del legajo.
 * @throws NegocioExcepcion
 */
public LegajoChequeRechazadoJsonResponse desistir( Long idLegajo, UsuarioSesion usuario ) throws NegocioExcepcion;

/**
 * 
 * Cierra un legajo de Cheque Rechazado a partir de la acción correspondiente con la transición en el workflow.
 * 
 * @param idLegajo de Cheque Rechazado del cual se desea cerrar el legajo.
 * @param usuario el usuario en sesión con el cual se ejecutó el evento invocador.
 * @return Retorna el resultado de la acción "cerrar" con su mensaje y el id del legajo.
 * @throws NegocioExcepcion
 */
public LegajoChequeRechazadoJsonResponse cerrar( Long idLegajo, UsuarioSesion usuario ) throws NegocioExcepcion;

/**
 * Método para anular la última notificación dado un contacto nuevo (que haya sido confirmado por el cliente)
 * 
 * @param idLegajo el identificador del legajo del cual se desea anular la última notificación con estado activa.
 * @param idContacto el identificador del contacto que fue dado de alta.
 * @return retorna el dto de LegajoChequeRechazadoJsonResponse con el id generado e indicación de error, mensaje, etc.
 * @throws NegocioExcepcion
 */
public LegajoChequeRechazadoJsonResponse anularContacto(Long idLegajo, Long idContacto) throws NegocioExcepcion;

/**
 * Método para exportar a formato Excel el detalle del legajo de Cheques.
 * 
 * @param response
 * @param idLegajo
 * @throws NegocioExcepcion
 */
public void exportarDetalleLegajo( HttpServletResponse response, Long idLegajo ) throws NegocioExcepcion;
}
