<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Historial de la operaci&oacute;n masiva <c:out value="${idOperacionMasiva}" /> <c:out value="${nombreArchivo}" /></h2>
<table><tr><th>Fecha</th><th>Estado</th><th>Usuario</th><th>Observaciones</th></tr>
<c:forEach items="${listaHistorialOperacionMasivaDto}" var="h"><tr><td><c:out value="${h.fechaModificacion}" /></td><td><c:out value="${h.estado}" /></td><td><c:out value="${h.nombreCompletoUsuarioMod}" /></td><td><c:out value="${h.observaciones}" escapeXml="false" /></td></tr></c:forEach></table>
<p><a href="${ctx}/${empty idVolver ? 'operacion-masiva-cargar-busqueda' : idVolver}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
