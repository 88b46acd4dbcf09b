<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Detalle de la reversi&oacute;n</h2>
<%@ include file="/WEB-INF/jsp/descobro/descobro-datos.jspf" %>
<p><a href="${ctx}/descobros-configuracion-edicion?idDescobro=${idReversion}">Editar</a> | <a href="${ctx}/descobro-anulacion?idDescobro=${idReversion}&idOperacionDescobro=${idOperacionDescobro}">Anular</a>
	| <a href="${ctx}/${empty idVolver ? 'descobro-busqueda' : idVolver}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
