<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Autorizaci&oacute;n de valores</h2>
<form:form modelAttribute="boletaConValorFiltro" method="post" action="${ctx}/buscar-autorizar">
	<form:errors path="*" cssClass="errors" element="p" />
	<c:if test="${observacionesFormatoError}"><p class="error">Las observaciones tienen caracteres no permitidos.</p></c:if>
	<c:if test="${observacionesObligatorioError}"><p class="error">Las observaciones son obligatorias para rechazar.</p></c:if>
	<form:hidden path="valoresSelected" /><form:hidden path="pantallaDestino" /><form:hidden path="idValorBandeja" />
	<p><label>Empresa</label><form:select path="empresa" onchange="shivaEnviar(this.form,'seleccionoEmpresaEnAutorizacionValor')"><form:option value="" /><form:options items="${empresas}" itemValue="idEmpresa" itemLabel="descripcion" /></form:select><form:errors path="empresa" cssClass="error" />
		<label>Segmento</label><form:select path="segmento"><form:option value="" /><form:options items="${segmentos}" itemValue="idSegmento" itemLabel="descripcion" /></form:select><form:errors path="segmento" cssClass="error" />
		<button type="submit">Buscar</button></p>
	<c:if test="${not empty listaValoresDto}">
	<table>
		<tr><th></th><th>Id</th><th>Cliente</th><th>Tipo</th><th>Importe</th><th>Estado</th><th>Analista</th><th>Observaciones</th></tr>
		<c:forEach items="${listaValoresDto}" var="v">
			<tr><td><input type="checkbox" name="sel" value="${v.idValor}_${v.timeStamp}"></td><td>${v.idValor}</td><td><c:out value="${v.codCliente}" /></td><td><c:out value="${v.tipoValor}" /></td>
				<td><c:out value="${v.importe}" /></td><td><c:out value="${v.estadoValor}" /></td><td><c:out value="${v.nombreAnalista}" /></td><td><c:out value="${v.observaciones}" /></td></tr>
		</c:forEach>
	</table>
	<p><label>Observaciones</label><form:textarea path="observaciones" /><form:errors path="observaciones" cssClass="error" /></p>
	<button type="button" onclick="sel(this.form,'autorizaciones-autorizar')">Autorizar</button>
	<button type="button" onclick="sel(this.form,'autorizar-rechazar')">Rechazar</button>
	</c:if>
	<c:if test="${listaValoresDto != null && empty listaValoresDto}"><p>No hay valores para autorizar.</p></c:if>
</form:form>
<script>function sel(f, url) { var ids = []; f.querySelectorAll('input[name=sel]:checked').forEach(function (c) { ids.push(c.value); }); f.valoresSelected.value = ids.join(','); shivaEnviar(f, url); }</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
