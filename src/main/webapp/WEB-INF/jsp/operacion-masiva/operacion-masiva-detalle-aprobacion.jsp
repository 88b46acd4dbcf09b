<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Operaci&oacute;n masiva <c:out value="${idOperacionMasiva}" /></h2>
<p>Estado <c:out value="${estadoOpeMas}" /> | Empresa <c:out value="${prevEmpresa}" /> | Segmento <c:out value="${prevSegmento}" /> | Motivo <c:out value="${prevMotivo}" /> | Copropietario <c:out value="${prevCopropietario}" /> | Archivo <c:out value="${nombreArchivo}" /></p>
<c:if test="${mostrarObservTextAnterior}"><p>Observaciones anteriores: <c:out value="${prevObservTextAnterior}" escapeXml="false" /></p></c:if>
<table><tr><th>Operaci&oacute;n</th><th>Archivo</th><th>Registros</th><th>Importe</th><th>Tipo</th><th>Estado</th></tr>
<c:forEach items="${listaArchivosPendientes}" var="a"><tr><td>${a.idOperacionMasiva}</td><td><c:out value="${a.nombreArchivo}" /></td><td>${a.cantRegistros}</td><td><c:out value="${a.importe}" /></td><td><c:out value="${a.tipoOperacion}" /></td><td><c:out value="${a.estado}" /></td></tr></c:forEach></table>
<h3>Comprobantes</h3>
<c:forEach items="${listaComprobantes}" var="x"><p><a href="${ctx}/descargarComprobanteOperacionMasiva?id=${x.idComprobante}"><c:out value="${x.descripcionArchivo}" /></a> <c:out value="${x.nombreArchivo}" /></p></c:forEach>
<form method="post">
	<input type="hidden" name="idOperacionMasiva" value="${idOperacionMasiva}"><input type="hidden" name="nombreArchivo" value="<c:out value='${nombreArchivo}'/>">
	<p><label>Observaciones</label><textarea name="observacion" ${detalleDoAprobacionA == 'D' ? 'readonly' : ''}><c:out value="${prevObservText2}" /></textarea></p>
	<%-- aprobar o rechazar solo en la apertura para aprobacion (la tarea de la bandeja); el detalle (opcion D) solo muestra --%>
	<c:if test="${detalleDoAprobacionA != 'D'}">
	<button type="button" onclick="shivaEnviar(this.form,'autorizacion-aprobacion-operacion-masiva')">Aprobar</button>
	<button type="button" onclick="shivaEnviar(this.form,'rechazar-aprobacion-operacion-masiva')">Rechazar</button>
	</c:if>
</form>
<p><a href="${ctx}/operacion-masiva-edicion?idOperacionMasiva=${idOperacionMasiva}">Editar</a> | <a href="${ctx}/operacion-masiva-historial?idOperacionMasiva=${idOperacionMasiva}">Historial</a>
	| <a href="${ctx}/operacion-masiva-descargar?idOperacionMasiva=${idOperacionMasiva}">Descargar archivo</a> | <a href="${ctx}/${empty idVolver ? 'operacion-masiva-busqueda' : idVolver}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
